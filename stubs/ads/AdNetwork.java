package ads;

/**
 * Stand-in for the ad network, which can't be had here. For the top slot (0) and the bottom
 * slot (1) it gives a banner line and the address on localhost that a click on it opens.
 */
public class AdNetwork
{
	public static final String[] banner = { "Ad: top banner", "Ad: bottom banner" };
	public static final String[] address = { "http://localhost/ads/top", "http://localhost/ads/bottom" };
}
