// Diet stand-in.
package com.illusivesoulworks.diet.api.type;

import java.util.Map;

public interface IDietTracker {
    Map<String, Float> getValues();
}
