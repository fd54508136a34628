// Library code that stood inline in PhotoListFragment (Fragment's own lifecycle callback under its shrunk name:
// y() only sets mCalled (m0), as super does); kept as given, out of the compile.
package app.feed;

final class PhotoListFragmentLibrary {

    @Override
    public void y() {
        m0 = true;
    }
}
