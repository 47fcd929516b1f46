package com.solmenex.buildABridge;

/**
 * The interface for the activity
 */
public interface
IActivityRequestHandler
{
   /**
    * Visibility arrives as an int rather than a boolean.
    */
   public void
   showAds(int visibility);
}
