package info.jalnoria.taurus.entity.overtime;

public class overtimeBtns {

}
