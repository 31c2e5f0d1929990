// Stand-in for the RenviZo ad SDK class of this name, which can't be had: it serves no ad.
package com.renvizo.android;

public class RenvizoPostAppAdView {
}
