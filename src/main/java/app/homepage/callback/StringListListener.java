/*
 * Receives string lists from StringListCallback and StringListRefreshCallback.
 */
package app.homepage.callback;

import java.util.List;

public interface StringListListener {
    public void showItems(List<String> data);

}
