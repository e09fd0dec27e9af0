/*
 * Holds a list of images and, when executed, passes it to an ImageInfoGenerator to write image
 * information into the response. The title field is not read by any code shown here.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ImageInfoGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.ArrayList;
import java.util.List;

public class ImageCommand implements Command {
    
    private String title = "";
    private List images;
    
    /**
     * After construction, images refers to the caller's list itself, so a null imageList leaves
     * the field null.
     */
    public ImageCommand(List imageList) {
        this.images = new ArrayList();
        this.images = imageList;
    }
    
    /**
     * The generator must be an ImageInfoGenerator, or the cast throws ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ImageInfoGenerator) generator).writeImageInfo(images);
    }
    
    @Override
    public String toString() {
        return "ImageCommand";
    }
}
