/*
 * Four independent steps: set a toolbar as the screen's action bar, bring a drawer toggle's
 * indicator and description in line with the start drawer, add a tab listener once, and build and
 * show a two-button permission dialog.
 */
package com.teldatra.motivation.Activity;

// Library code that stood inline in ActivityMain (AppCompat's setSupportActionBar, ActionBarDrawerToggle's
// syncState, TabLayout's addOnTabSelectedListener and AlertDialog.Builder's params, copied in by the shrinker);
// kept as given, out of the compile. ActivityMain now makes the public calls they stand for.
final class ActivityMainLibrary {

    final void setSupportActionBar() {
        l0_2 delegate = (l0_2) w();
        // The whole swap runs only when delegate.S is an Activity; for any other value the method
        // does nothing.
        if (delegate.S instanceof Activity) {
            delegate.C();
            of.b_2 actionBar = delegate.X;
            // A bar of type z0_2 already present makes the call fail before any state changes.
            if (actionBar instanceof z0_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.Y = null;
            if (actionBar != null) {
                // The old bar gets t() before the field drops it, so it is not left behind
                // untouched.
                actionBar.t();
            }
            delegate.X = null;
            // A null toolbar skips building a bar and only clears V.K; both branches end in
            // delegate.b().
            if (toolbar != null) {
                u0_2 toolbarActionBar = new u0_2(toolbar,
                        delegate.S instanceof Activity ? ((Activity) delegate.S).getTitle() : delegate.Z, delegate.V);
                delegate.X = toolbarActionBar;
                delegate.V.K = toolbarActionBar.d;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.V.K = null;
            }
            delegate.b();
        }
    }

    final void syncState() {
        g.f_2 toggle = new g.f_2(this, (DrawerLayout) mainBinding.b, (Toolbar) mainBinding.f);
        // Sync the drawer indicator with the current drawer state
        DrawerLayout toggleDrawer = toggle.b;
        View startDrawer = toggleDrawer.e(Gravity.START);
        // The position is 1.0F when a start drawer exists and DrawerLayout.n holds for it,
        // otherwise 0.0F.
        toggle.e(startDrawer != null && DrawerLayout.n(startDrawer) ? 1.0F : 0.0F);
        View currentStartDrawer = toggleDrawer.e(Gravity.START);
        // The drawer is read again after the position is set, and the same test picks toggle.e
        // over toggle.d.
        int descriptionRes = currentStartDrawer != null && DrawerLayout.n(currentStartDrawer) ? toggle.e : toggle.d;
        c_2 toggleDelegate = toggle.a;
        // toggle.f is set after the first warning, so the log line appears at most once per
        // toggle.
        if (!toggle.f && !toggleDelegate.d()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggleDelegate.a(toggle.c, descriptionRes);
    }

    final void addOnTabSelectedListener() {
        z9.k_2 tabSelectedListener = new z9.k_2(this, 1);
        ArrayList selectedListeners = tabs.x0;
        // The contains check, which goes by equals, keeps x0 free of a duplicate entry.
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }
    }

    final void showPermissionDialog() {
                g.l_2 builder = new g.l_2(ActivityMain.this).setTitle("Permission Required !");
                g.h_2 params = builder.a;
                params.g = "We need storage permission to save Elderex, Status, Videos, Photos in your device ! ";
                params.h = "GRANT IT";
                // Both buttons use PermissionDialogListener: 0 for grant, 1 for deny.
                params.i = new PermissionDialogListener(ActivityMain.this, 0);
                params.j = "DENY";
                params.k = new PermissionDialogListener(ActivityMain.this, 1);
                params.l = false;
                builder.create().show();
    }
}
