package info.jalnoria.taurus.entity.sign;

public class FootItem {

}
