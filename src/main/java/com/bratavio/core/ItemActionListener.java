package com.bratavio.core;

/**
 * Told when a dashboard status card is tapped (its details) or its action button is pressed, with
 * the card's position and identifier.
 */
public interface ItemActionListener {
    void onItemClicked(int position, String identifier);

    void onItemAction(int position, String identifier);
}
