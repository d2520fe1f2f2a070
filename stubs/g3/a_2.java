// Stand-in for the mobile ads SDK's banner ad listener: every callback does nothing by default.
package g3;

public abstract class a_2 {
    public void l() {
    }

    public void q() {
    }

    public void t() {
    }
}
