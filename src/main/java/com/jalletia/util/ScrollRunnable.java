/*
 * Runnable that scrolls the owner's view back to its saved position, savedScrollX and
 * savedScrollY.
 */
package com.jalletia.util;

class ScrollRunnable implements Runnable
{
    final ScrollOffset owner;

    ScrollRunnable(ScrollOffset owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.view.scrollTo(owner.view.savedScrollX, owner.view.savedScrollY);
    }
}
