/*
 * Holds a single public static string constant valued "dataAcquisition".
 */
package app.analytics;

public class AcquisitionConstants {
	public static String DATA_ACQUISITION  = "dataAcquisition";
}
