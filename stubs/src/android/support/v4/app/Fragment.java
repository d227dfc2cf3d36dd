// Stand-in for the support library's android.support.v4.app.Fragment. arouter-compiler 1.5.2 looks this type
// up when it builds the route table, and arouter-api tests routed objects against it; Gradle's Jetifier maps it
// to androidx.fragment.app.Fragment. This build has no Jetifier and the support library is not served.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
