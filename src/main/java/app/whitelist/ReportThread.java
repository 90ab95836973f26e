/*
 * Runs one report on its own thread. The constructor stores the reporter and the key, value and
 * suffix strings, and run passes all four to DeviceDataReporter.sendReport.
 */
package app.whitelist;

final class ReportThread extends Thread{

    final String key;
    final String value;
    final String suffix;

    final DeviceDataReporter reporter;

    ReportThread(DeviceDataReporter reporter,String key,String value,String suffix){
        super();
        this.reporter = reporter;
        this.key = key;
        this.value = value;
        this.suffix = suffix;
    }

    @Override
    public final void run(){
        DeviceDataReporter.sendReport(reporter, key, value,suffix);
    }
}
