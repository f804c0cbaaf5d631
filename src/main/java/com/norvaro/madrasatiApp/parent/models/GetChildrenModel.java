/*
 * Jackson fills children from the reply and skips unknown fields. getChildren returns null, not an
 * empty list, when the reply has no children field.
 */
package com.norvaro.madrasatiApp.parent.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import java.util.List;

/**
 * Reply of api/MyChildren: the signed-in parent's children.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetChildrenModel extends UnusedPlaceholder {
    private List<ChildModel> children;

    public List<ChildModel> getChildren() {
        return children;
    }
}
