package MelnoVio;

/**
 * Texts that the screens show.
 */
public class ConfigValue
{
	/** The splash screen's loading line. */
	public static String loadingText = "Loading...";
}
