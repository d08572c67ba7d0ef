package info.jalnoria.taurus.entity.resign;

public class ResignRecordsEntity {

}
