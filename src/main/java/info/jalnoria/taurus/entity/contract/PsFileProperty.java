package info.jalnoria.taurus.entity.contract;

import java.io.Serializable;
import java.util.List;

public class PsFileProperty implements Serializable {


}
