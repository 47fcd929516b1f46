package com.solmenex.buildABridge;

/**
 * The interface for the activity
 */
public interface
IActivityRequestHandler
{
   /**
    * Each number asks the handler for one of the phone's services, such as an ad or a share.
    */
   public void
   showAds(int request);
}
