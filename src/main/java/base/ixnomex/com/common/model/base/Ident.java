package base.ixnomex.com.common.model.base;

/**
 * Something with an id and a name (buttons, menu entries, commands, answers).
 */
public class Ident extends BaseModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
