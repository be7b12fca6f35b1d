package com.vellavex.triggergame;

/**
 * The game side that the launcher hands rewards to. The game's play is not in this repo; this
 * keeps only what the ad rewards give it.
 */
public class Main {
    int lives = 0;
    /**
     * Counts the game's other reward, given when a rewarded video is not for a life.
     */
    int rewards = 0;

    /**
     * Adds one life, or one of the other reward when life is false. An unrewarded video gives
     * nothing.
     */
    public void postReward(boolean rewardable, boolean life) {
        if(!rewardable) {
            return;
        }

        if(life) {
            lives++;
        } else {
            rewards++;
        }
    }
}
