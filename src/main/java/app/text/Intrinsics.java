/*
 * Declares an abstract, member-less class that only inherits from a_2.
 */
package app.text;

import com.google.android.material.timepicker.a_2;

public abstract class Intrinsics extends a_2 {
}
