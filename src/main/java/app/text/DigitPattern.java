/*
 * Wraps a compiled regular expression for a leading ASCII digit; because matches() must consume
 * the whole string, it returns true only for a one-character string from 0 to 9.
 */
package app.text;

import java.io.Serializable;
import java.util.regex.Pattern;

import com.google.android.material.timepicker.a_2;

public final class DigitPattern implements Serializable {
    public final Pattern pattern;

    public DigitPattern() {
        Pattern compile = Pattern.compile("^[0-9]");
        a_2.p(compile, "compile(pattern)");
        this.pattern = compile;
    }

    public final boolean matches(String str) {
        return pattern.matcher(str).matches();
    }

    @Override
    public final String toString() {
        String pattern2 = this.pattern.toString();
        a_2.p(pattern2, "nativePattern.toString()");
        return pattern2;
    }
}
