/*
 * Writes each enabled trace message to a PrintStream as one comma-separated line: timestamp, event
 * number, thread name and message text.
 */
package unnamed;

import java.io.PrintStream;

/**
 * Trace logger that writes its messages to a PrintStream.
 */
public class StreamTraceLogger extends TraceLogger
{

    public StreamTraceLogger(PrintStream out)
    {
        super();
        this.out = out;
    }

    public StreamTraceLogger()
    {
        this(System.out);
    }

    public final synchronized void log(int traceLevel, Object msg)
    {
        String date;
        long traceNumber;
        // A negative configured level turns logging off. Otherwise a message passes when its level
        // is at or below the configured one.
        if (this.traceLevel < 0 || traceLevel > this.traceLevel) return;

        // eventCount and startTime are static, so they are updated under the Class object's lock
        // rather than only the instance lock, and each line gets its own increasing number.
        synchronized (getClass())
        {
            ++eventCount;
            startTime.setTime(System.currentTimeMillis());
            date = startTime.toString();
            traceNumber = eventCount;
        }

        if (msg != null)
        {
            out.println(date + ", " + traceNumber + ", " + Thread.currentThread().getName() + ", "
                    + msg.toString());
        }
        else
        {
            // A null message still produces a line, with fixed placeholder text.
            out.println(date + ", " + traceNumber + ", " + Thread.currentThread().getName()
                             + ", UNKNOWN ERROR OR EXCEPTION");
        }
    }

}
