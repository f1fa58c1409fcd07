/*
 * Minimal command event holding a source object and a consumed flag, plus static arctangent
 * helpers. atan splits off the sign, atanReduce folds the argument into a small range, and
 * atanSeries evaluates a rational function there.
 */
package MitaZa;

import unnamed.Command;

public class CommandEvent {

    /**
     * Rational approximation of the arctangent for small arguments
     */
    private static double atanSeries(double x) {
        double xx = x * x;
        return (((((((16.15364129822302 * xx + 268.42548195503974) * xx) + 1153.029351540485) * xx) + 1780.406316433197) * xx) + 896.7859740366387) / (((((((((xx + 58.95697050844462) * xx) + 536.2653740312153) * xx) + 1666.7838148816338) * xx) + 2079.33497444541) * xx) + 896.7859740366387) * x;
    }

    /**
     * Reduces a non-negative argument to the range of the series
     */
    private static double atanReduce(double x) {
        // The bounds are tan(pi/8) and tan(3pi/8). Above the upper bound the code uses atan(x) =
        // pi/2 - atan(1/x), and between the bounds atan(x) = pi/4 + atan((x-1)/(x+1)); for
        // example, x = 1 gives pi/4 + atanSeries(0) = pi/4.
        if (x < 0.41421356237309503) {
            return atanSeries(x);
        } else if (x > 2.414213562373095) {
            return 1.5707963267948966 - atanSeries(1.0 / x);
        } else {
            return 0.7853981633974483 + atanSeries((x - 1.0) / (x + 1.0));
        }
    }

    public static double atan(double x) {
        // Zero and negative inputs take the second branch, so atan(-2) = -atanReduce(2).
        return (x > 0.0) ? atanReduce(x) : -atanReduce(-x);
    }
    private Object source;
    private boolean consumed;

    public CommandEvent() {
    }

    public CommandEvent(Object s) {
        source = s;
    }

    /**
     * Only the source is stored; the cmd, index, widget and parent arguments are not kept.
     */
    public CommandEvent(Object s, int cmd) {
        source = s;
    }

    public CommandEvent(Object s, int cmd, int index) {
        source = s;
    }

    public CommandEvent(Command cmd, unnamed.Widget c, int index, int parent) {
        source = cmd;
    }

    public Object getSource() {
        return source;
    }

    public Command getCommand() {
        // Returns null when the source is not a Command, which includes an event built without a
        // source.
        if (source instanceof Command) {
            return (Command) source;
        }
        return null;
    }

    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
