package info.jalnoria.taurus.utils.input_infilter;

public class CashierInputFilter {

}
