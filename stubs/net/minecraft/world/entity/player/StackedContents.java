// Stand-in for Minecraft's counted items: how many whole crafts they allow.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StackedContents<T> {
    private final Map<T, Integer> amounts = new HashMap<>();

    public void account(T item, int count) {
        amounts.merge(item, count, Integer::sum);
    }

    // Takes one item an ingredient, craft after craft, until an ingredient finds nothing left or max is reached.
    public int tryPickAll(List<? extends Predicate<T>> ingredients, int max, Object output) {
        Map<T, Integer> left = new HashMap<>(amounts);
        for (int crafts = 0; crafts < max; crafts++) {
            for (Predicate<T> ingredient : ingredients) {
                T found = left.keySet().stream().filter(item -> left.get(item) > 0 && ingredient.test(item)).findFirst().orElse(null);
                if (found == null) return crafts;
                left.merge(found, -1, Integer::sum);
            }
        }
        return max;
    }
}
