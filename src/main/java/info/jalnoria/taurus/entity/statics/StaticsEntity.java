/*
 * Groups statistics under one title: a String title and a list of StaticsChildEntity entries. The
 * setter stores the given list reference, and the list stays null until it is set.
 */
package info.jalnoria.taurus.entity.statics;

import java.util.List;

public class StaticsEntity {
	  /**
     * 统计大标题
     */
    private String StaticTitle;
    
   /**
    * The setter assigns StaticTitle without this, because its capitalised name cannot clash with
    * the parameter.
    */
   private List<StaticsChildEntity> childEntitys;

	public String getStaticTitle() {
		return StaticTitle;
	}

	public void setStaticTitle(String staticTitle) {
		StaticTitle = staticTitle;
	}

	public List<StaticsChildEntity> getChildEntitys() {
		return childEntitys;
	}

	public void setChildEntitys(List<StaticsChildEntity> childEntitys) {
		this.childEntitys = childEntitys;
	}
}
