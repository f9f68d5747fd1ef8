package server.entity;

import com.example.ymt.view.dialog.ListBottomDialogX;

/**
 * A city or a region of a city; the bottom list dialog shows its name.
 */
public class CityEntity implements ListBottomDialogX.ListItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getTitle() {
        return name;
    }
}
