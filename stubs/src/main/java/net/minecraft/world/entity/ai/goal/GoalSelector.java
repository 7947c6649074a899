// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        this.goals.add(new WrappedGoal(priority, goal));
        this.goals.sort(Comparator.comparingInt(g -> g.priority));
    }

    public void removeAllGoals(Predicate<Goal> filter) {
        this.goals.removeIf(g -> filter.test(g.goal));
    }

    /**
     * Every usable goal runs at once; the game locks control flags so higher-priority goals
     * exclude others.
     */
    public void tick() {
        for (WrappedGoal goal : this.goals) {
            if (goal.running && !goal.goal.canContinueToUse()) {
                goal.running = false;
                goal.goal.stop();
            } else if (!goal.running && goal.goal.canUse()) {
                goal.running = true;
                goal.goal.start();
            }
            if (goal.running) goal.goal.tick();
        }
    }

    private static class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
