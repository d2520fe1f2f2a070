// Stand-in for the AppBrain ad id.
package r1;

public final class a_2 {
    public static final a_2 q = new a_2();

    private a_2() {
    }
}
