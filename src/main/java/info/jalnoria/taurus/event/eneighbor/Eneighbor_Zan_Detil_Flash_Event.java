/*
 * Carries a flag and a list position as public fields that the constructor sets and that anyone
 * holding the event can change.
 */
package info.jalnoria.taurus.event.eneighbor;

/**
 * 详情里点赞后刷新回复列表
 */
public class Eneighbor_Zan_Detil_Flash_Event {

    public boolean Zan_Detil_Flash_flag;
    public int position;

    public Eneighbor_Zan_Detil_Flash_Event(boolean flag, int position) {
        this.Zan_Detil_Flash_flag = flag;
        this.position = position;
    }
}
