// Stand-in for the mobile ads SDK's custom-event interstitial listener.
package c3;

public interface b_2 {
}
