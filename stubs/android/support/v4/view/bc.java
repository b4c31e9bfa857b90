package android.support.v4.view;

/**
 * Stand-in for the support library's page-change listener (obfuscated name bc): a(int) is called
 * with the newly selected page.
 */
public interface bc {
    void a(int position);
}
