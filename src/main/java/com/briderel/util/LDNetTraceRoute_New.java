/*
 * Traces the route to a host by running the system ping once per hop with a rising TTL, parsing
 * each output and passing one text line per hop to a TraceListener. getInstance hands out one
 * shared object. setLogger and setListener must be called before startTrace, because the trace
 * writes the "isOpenTask" flag and calls the listener without null checks. startTrace blocks its
 * thread while it probes TTL 1 through 14, and it stops early when the destination replies or ping
 * prints nothing. The static initializer tries to load the native "tracepath" library behind
 * startJNICTraceRoute.
 */
package com.briderel.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import storage.PreferenceStore;

public class LDNetTraceRoute_New {
    private PreferenceStore logger;
    public boolean enabled = true;
    TraceListener listener;
    /**
     * Created on the first getInstance call; release clears it, so a later call builds a new
     * object with no store or listener set.
     */
    private static LDNetTraceRoute_New instance = null;
    private static final String IP_PATTERN = "(?<=From )(?:[0-9]{1,3}\\.){3}[0-9]{1,3}";
    private static final String FROM_HOST_PATTERN = "(?<=from ).*(?=: icmp_seq=1 ttl=)";
    private static final String TIME_PATTERN = "(?<=time=).*?ms";
    static boolean libraryLoaded = false;

    private LDNetTraceRoute_New() {
    }

    public void setLogger(PreferenceStore logger) {
        this.logger = logger;
    }
    public void setPreferences(PreferenceStore logger) { setLogger(logger); }

    public static LDNetTraceRoute_New getInstance() {
        if(instance == null) {
            instance = new LDNetTraceRoute_New();
        }

        return instance;
    }

    public void setListener(TraceListener listener) {
        this.listener = listener;
    }

    /**
     * Starts at TTL 1 and runs synchronously, so onTraceFinished has normally been called by the
     * time this returns.
     */
    public void startTrace(String host) { this.runTraceRoute(new PingParams(host, 1)); }

    /**
     * Calling this while libraryLoaded is false throws UnsatisfiedLinkError.
     */
    public native void startJNICTraceRoute(String host);

    public void release() {
        if(instance != null) {
            instance = null;
        }

    }

    public void notifyOutput(String s) {
        listener.onTraceOutput(s);
    }

    /**
     * Pings a host once and returns all output lines joined without separators, or an empty string
     * when exec or reading fails. If exec throws, process stays null, and the exception from
     * destroy is swallowed by the empty catch.
     */
    private String runPing(HostParser hostParser) {
        BufferedReader reader = null;
        Process process = null;

        String output = "";
        try {
            process = Runtime.getRuntime().exec("ping -c 1 " + hostParser.getHost());
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;
            for(output = ""; (line = reader.readLine()) != null; output = output + line) {
                ;
            }

            reader.close();
            process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            try {
                if(reader != null) {
                    reader.close();
                }

                process.destroy();
            } catch (Exception e) {
                ;
            }

        }

        return output;
    }

    private void runTraceRoute(PingParams params) {
        BufferedReader reader = null;
        Process process = null;
        boolean finished = false;
        // In order, the patterns match the router address after "From ", the reply text between
        // "from " and ": icmp_seq=1 ttl=", and the shortest text from "time=" up to "ms".
        Pattern ipPattern = Pattern.compile("(?<=From )(?:[0-9]{1,3}\\.){3}[0-9]{1,3}");
        Pattern fromHostPattern = Pattern.compile("(?<=from ).*(?=: icmp_seq=1 ttl=)");
        Pattern timePattern = Pattern.compile("(?<=time=).*?ms");

        // cleanup runs once, after the last hop or on the first error
        try {
            while(!finished) {
                if(params.getTtl() < 15) {
                    // Set to false before every hop and back to true in finally once the trace
                    // ends.
                    this.logger.putBoolean("addInfo", "isOpenTask", false);
                    // Example: TTL 3 and host example.com give "ping -c 1 -t 3 example.com".
                    String command = "ping -c 1 -t " + params.getTtl() + " " + params.getHost();

                    process = Runtime.getRuntime().exec(command);
                    reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

                    String line;
                    String pingOutput;
                    for(pingOutput = ""; ((line = reader.readLine()) != null); pingOutput = pingOutput + line) {
                        ;
                    }

                    reader.close();
                    process.waitFor();
                    process.destroy();
                    String hopIp = null;
                    Matcher ipMatcher = ipPattern.matcher(pingOutput);
                    StringBuilder builder = new StringBuilder(256);
                    if(ipMatcher.find()) {
                        // an intermediate hop answered; ping it directly to measure its time
                        hopIp = ipMatcher.group();
                        // A bare address has no parentheses, so HostParser keeps it whole as the
                        // host.
                        String hopPingOutput = this.runPing(new HostParser(hopIp));
                        if(hopPingOutput.length() == 0) {
                            finished = true;
                            builder.append("unknown host or network error\n");
                        } else {
                            Matcher timeMatcher = timePattern.matcher(hopPingOutput);
                            // Builds a line such as "3  <hop address>  12.3 ms " from the TTL,
                            // two-space gaps and the matched time, which already includes "ms".
                            if(timeMatcher.find()) {
                                String time = timeMatcher.group();
                                builder.append(params.getTtl());
                                builder.append("  ");
                                builder.append(hopIp);
                                builder.append("  ");
                                builder.append(time);
                                builder.append(" ");
                            } else {
                                builder.append(params.getTtl());
                                builder.append("  ");
                                builder.append(hopIp);
                                builder.append("   timeout  ");
                            }

                            listener.onTraceOutput(builder.toString());
                            // The TTL only advances after the hop line is sent; an empty direct
                            // ping ends the trace instead.
                            params.setTtl(params.getTtl()+1);
                        }
                    } else {
                        String destination = null;
                        Matcher fromHostMatcher = fromHostPattern.matcher(pingOutput);
                        if(fromHostMatcher.find()) {
                            // the destination itself replied
                            finished = true;
                            destination = fromHostMatcher.group();
                            String time = null;
                            Matcher timeMatcher = timePattern.matcher(pingOutput);
                            // When no time is found the trace still ends, but no line is sent for
                            // the destination.
                            if(timeMatcher.find()) {
                                time = timeMatcher.group();
                                StringBuilder lineBuilder = builder.append(params.getTtl()).append("  ").append(destination).append("  ").append(time).append(" ");
                                String result = lineBuilder.toString();
                                listener.onTraceOutput(result);
                            }
                        } else if(pingOutput.length() == 0) {
                            finished = true;
                            builder.append("unknown host or network error\t");
                            listener.onTraceOutput(builder.toString());
                        } else {
                            // Neither a router nor the destination answered at this TTL, so a
                            // timeout is reported and the next hop is tried.
                            builder.append(params.getTtl());
                            builder.append("   timeout  ");
                            params.setTtl(params.getTtl()+1);
                            listener.onTraceOutput(builder.toString());
                        }
                    }
                } else {
                    // TTL 15 was reached without a reply from the destination.
                    finished = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that catching InterruptedException cleared, so callers
            // can still see it.
            Thread.currentThread().interrupt();
        } finally {
            try {
                if(reader != null) {
                    reader.close();
                }

                this.logger.putBoolean("addInfo", "isOpenTask", true);
                // process is null if the first exec failed; the exception that follows is caught
                // below.
                process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Runs after cleanup, including when an IO or interrupt error ended the trace early.
        listener.onTraceFinished();
    }

    static {
        // Runs once when the class loads; a missing library only prints the error and leaves
        // libraryLoaded false.
        try {
            System.loadLibrary("tracepath");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the text inside the first pair of parentheses as the host, so "name (addr)" gives
     * "addr"; text without parentheses is used whole.
     */
    private class HostParser {
        private String host;
        private static final String HOST_PATTERN = "(?<=\\().*?(?=\\))";

        public String getHost() {
            return this.host;
        }

        public HostParser(String text) {
            this.host = text;
            // use the part between parentheses as the host when present
            Pattern pattern = Pattern.compile("(?<=\\().*?(?=\\))");
            Matcher matcher = pattern.matcher(text);
            if(matcher.find()) {
                String inner = matcher.group();
                this.host = inner;
            }

        }
    }

    /**
     * The host stays fixed while runTraceRoute advances the TTL one step per answered or timed-out
     * hop.
     */
    private class PingParams {
        private final String host;
        private int ttl;

        public PingParams(String host, int ttl) {
            this.host = host;
            this.ttl = ttl;
        }

        public String getHost() {
            return this.host;
        }

        public int getTtl() {
            return this.ttl;
        }

        public void setTtl(int ttl) {
            this.ttl = ttl;
        }
    }

    /**
     * Both methods run on the thread that called startTrace: onTraceOutput for each reported line,
     * then onTraceFinished once at the end.
     */
    public interface TraceListener {
        void onTraceFinished();

        void onTraceOutput(String s);
    }
}
