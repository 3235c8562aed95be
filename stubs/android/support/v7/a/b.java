package android.support.v7.a;

/**
 * Stand-in for the support library's styleable of a colour state list item: its attributes in
 * ascending id order, and the index of each.
 */
public final class b {

    private b() {
    }

    public static final int[] N = {
            android.R.attr.color, android.R.attr.alpha, com.privanex.tonegenerator.R.attr.alpha };
    public static final int O = 0;
    public static final int P = 1;
    public static final int Q = 2;
}
