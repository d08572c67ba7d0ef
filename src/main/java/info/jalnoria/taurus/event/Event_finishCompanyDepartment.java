package info.jalnoria.taurus.event;

public class Event_finishCompanyDepartment {

}
