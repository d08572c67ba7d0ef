package info.jalnoria.taurus.entity.study;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class StudyDetailNew implements Serializable {
}
