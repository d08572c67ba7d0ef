/*
 * String keys naming the current and starting positions of an item and of an image.
 */
package info.jalnoria.taurus.constants;

public interface P {
    String CURRENT_IAMGE_POSITION = "current_item_image_position";
    String CURRENT_ITEM_POSITION = "current_item_position";
    String START_ITEM_POSITION = "start_item_position";
    String START_IAMGE_POSITION = "start_item_image_position";
}
