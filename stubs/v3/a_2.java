// Stand-in for the mobile ads SDK's reward item.
package v3;

public class a_2 {
}
