package info.jalnoria.taurus.adapter.complain;

/**
 * 投诉
 */
public class ComplainAdapter{

}
