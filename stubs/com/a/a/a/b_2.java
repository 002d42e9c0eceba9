// Stand-in for com.a.a.a.b_2 (a fragment back-press handler library, not served here). Written
// from its implementers in forging/ui and slim.
package com.a.a.a;

/**
 * A fragment that may take the back press before its activity does.
 */
public interface b_2 {

    /**
     * Returns true when this fragment took the back press.
     */
    boolean onBackPressed();
}
