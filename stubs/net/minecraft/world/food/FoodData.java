// Stand-in for Minecraft's FoodData: a player's food level, at most 20.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    /**
     * Only the food level changes here; Minecraft's FoodData also adds saturation.
     */
    public void eat(FoodProperties food) { foodLevel = Math.min(foodLevel + food.nutrition(), 20); }
}
