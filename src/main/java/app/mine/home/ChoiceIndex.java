/*
 * Holds the share dialog's chosen index as a ShareTarget.
 */
package app.mine.home;

import app.media.ShareTarget;

public final class ChoiceIndex implements ShareTarget {
    public final int index;

    public ChoiceIndex(int index) {
        this.index = index;
    }
}
