package info.jalnoria.taurus.entity.travel;

public class CityBean {

}
