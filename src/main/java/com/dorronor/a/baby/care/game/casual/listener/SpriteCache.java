/*
 * Loads the game's art from a libGDX AssetManager into public static fields, so any screen can
 * read sprites, textures, a font and frame animations without having them passed in. loadAssets is
 * the single entry point. It takes one texture atlas, three JPEG textures and a bitmap font from
 * the manager, cuts named atlas regions into Sprite objects, and groups numbered regions into
 * FrameAnimation instances through createSpriteFrames. Per-baby animations sit in six-slot arrays
 * indexed by baby slot, and slots 4 and 5 draw most of their frames from the first two babies'
 * regions. Every field is null, and every array slot empty, until loadAssets has run.
 */
package com.dorronor.a.baby.care.game.casual.listener;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.dorronor.a.baby.care.game.casual.anim.FrameAnimation;

import java.util.HashMap;

/**
 * Holds only static state and is never instantiated in the code shown, so callers reach everything
 * as SpriteCache.field. The fields are public and mutable. A screen that moves, scales or tints
 * one of these sprites therefore changes it for every other reader of the same field.
 */
public final class SpriteCache {
    public static FrameAnimation<Sprite> cornAnimation;
    public static FrameAnimation<Sprite> cornMixingAnimation;
    public static FrameAnimation<Sprite> bottleCapAnimation;
    public static FrameAnimation<Sprite> milkBottleAnimation;
    public static FrameAnimation<Sprite> bottleMilkFillAnimation;
    public static FrameAnimation<Sprite> proteinAnimation;
    public static FrameAnimation<Sprite> cupWithCornAnimation;
    public static FrameAnimation<Sprite> cupWithMilkAnimation;
    public static FrameAnimation<Sprite> cupWithProteinAnimation;
    public static FrameAnimation<Sprite> ballAnimation;
    public static FrameAnimation<Sprite> dollAnimation;
    public static FrameAnimation<Sprite> bearAnimation;
    public static FrameAnimation<Sprite> horseAnimation;
    public static FrameAnimation<Sprite> lionAnimation;
    public static FrameAnimation<Sprite> bubblesAnimation;
    /**
     * Each room sprite is created from a single atlas region. Several region names differ from the
     * field names, for example "sleeping room" and "nal wid pani", so check loadAssets for the
     * exact name before renaming anything in the pack.
     */
    public static Sprite bathroomSprite;
    public static Sprite bathroom2Sprite;
    public static Sprite frameSprite;
    public static Sprite sleepingRoomSprite;
    public static Sprite playingSprite;
    public static Sprite kitchenSprite;
    public static Sprite tableSprite;
    /**
     * dyperSprite and dyperItemSprite are both created from the "dyper" region. createSprite
     * builds a new Sprite on each call, so they are separate objects whose position, size and
     * color change independently.
     */
    public static Sprite dyperSprite;
    public static Sprite bowlSprite;
    public static Sprite spoonSprite;
    public static Sprite traySprite;
    public static Sprite tutorialBathroomSleepSprite;
    public static Sprite tutorialMugSprite;
    public static Sprite tutorialTapSprite;
    public static Sprite tutorialTowelSprite;
    public static Sprite ballSprite;
    public static Sprite fillingBottleSprite;
    public static Sprite bubbleBowlSprite;
    public static Sprite brushSprite;
    public static Sprite conditionerSprite;
    public static Sprite cornSprite;
    public static Sprite dollSprite;
    public static Sprite dyperItemSprite;
    public static Sprite horseSprite;
    public static Sprite lionSprite;
    public static Sprite milkFloatingSprite;
    public static Sprite mugSprite;
    public static Sprite bubbleChairSprite;
    public static Sprite nalWithPaniSprite;
    public static Sprite openBottleSprite;
    public static Sprite mixingSprite;
    public static Sprite powderSprite;
    public static Sprite bedWithBabySprite;
    public static Sprite proteinSprite;
    public static Sprite babyDrinkingMilkSprite;
    public static Sprite shampooSprite;
    public static Sprite teddyBearSprite;
    public static Sprite babyTrolleySprite;
    public static Sprite wheelSprite;
    public static Sprite switchIconSprite;
    /**
     * Comes from "data/font.fnt" through the manager, not from the atlas.
     */
    public static BitmapFont font;
    public static Sprite continueOverSprite;
    public static Sprite restartOverSprite;
    public static Sprite menuOverSprite;
    /**
     * Unlike the other sprites, this is a 100x100 patch of the "bathroom" region stretched to
     * 900x500 and tinted black at 0.85 alpha (see loadAssets).
     */
    public static Sprite bathroomBackdropSprite;
    public static Sprite resultScreenSprite;
    /**
     * blackLineSprite and blackLine2Sprite are two distinct Sprites cut from the same "black line"
     * region, so each can be positioned on its own.
     */
    public static Sprite blackLineSprite;
    public static Sprite blackLine2Sprite;
    public static Sprite musicSprite;
    public static Sprite soundSprite;
    public static Sprite pauseSprite;
    /**
     * The three Texture fields hold whole JPEG images fetched from the manager rather than atlas
     * regions. They are the manager's own instances, so unloading those files through the manager
     * leaves these references pointing at disposed textures.
     */
    public static Texture levelSelectorTexture;
    public static Sprite lockSprite;
    public static Texture menuTexture;
    public static Sprite tapToPlaySprite;
    public static Sprite soundMenuSprite;
    public static Sprite musicMenuSprite;
    public static Texture popUpTexture;
    public static Sprite popupGlowSprite;
    public static Sprite popupContinueSprite;
    public static Sprite tutorialDragBabySprite;
    public static Sprite tutorialSwitchSprite;
    public static FrameAnimation<Sprite> conditionerAnimation;
    public static FrameAnimation<Sprite> mugAnimation;
    public static FrameAnimation<Sprite> nalpaniAnimation;
    public static FrameAnimation<Sprite> shampooAnimation;
    public static FrameAnimation<Sprite> waterFillingAnimation;
    public static FrameAnimation<Sprite> brushAnimation;
    public static FrameAnimation<Sprite> towelAnimation;
    public static FrameAnimation<Sprite> soapBubbleAnimation;
    public static FrameAnimation<Sprite> powderAnimation;
    /**
     * Each per-baby array has six slots, indexed 0 to 5. Slots 0 to 3 come from the first loop in
     * loadAssets and slots 4 and 5 from the second. The arrays are allocated when the class loads,
     * but every slot stays null until loadAssets fills it.
     */
    public static FrameAnimation<Sprite>[] sleepingAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] bathroomTubAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] tubAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] levelCompAnimations = new FrameAnimation[6];
    /**
     * Only slots 0 and 4 use dedicated LevelCompOther regions (baby1 and baby5). Slots 1 to 3 and
     * 5 are built from the same LevelComp regions as levelCompAnimations, but as separate
     * FrameAnimation objects.
     */
    public static FrameAnimation<Sprite>[] levelCompOtherAnimations = new FrameAnimation[6];
    /**
     * The three bathroom arrays (bathroomTub, cryingBathroom, wakeupBathroom) use baby1-specific
     * bathroom regions only in slots 0 and 4. Their other slots are built from the same regions as
     * tubAnimations, cryingAnimations and wakeupAnimations.
     */
    public static FrameAnimation<Sprite>[] cryingBathroomAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] cryingAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] wakeupAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] wakeupBathroomAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] drinkingMilkAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] ballPlayAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] dollPlayAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] bearPlayAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] horsePlayAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] lionPlayAnimations = new FrameAnimation[6];
    public static FrameAnimation<Sprite>[] toyPlayAnimations = new FrameAnimation[6];
    /**
     * The only per-baby array whose six slots each read their own region set, chairBaby1Bottle
     * through chairBaby6Bottle.
     */
    public static FrameAnimation<Sprite>[] chairBottleAnimations = new FrameAnimation[6];
    /**
     * Keyed by the uppercase item names that loadAssets puts in, so any other key, including a
     * different letter case, returns null. A key does not always match its region name: "BRUSH"
     * maps to the "popupSoap" region.
     */
    public static HashMap<String, Sprite> popupSpritesByName = new HashMap<String, Sprite>();
    public static Sprite towelSprite;
    public static Sprite toySprite;
    public static Sprite sleepingZzzzzSprite;
    public static Sprite bubbleBathroomSprite;
    public static Sprite bubbleKitchenSprite;
    public static Sprite bubbleSleepingRoomSprite;
    public static Sprite bubblePlayingRoomSprite;
    /**
     * bubbles1Sprite and bubbles2Sprite use regions bubbles0001 and bubbles0002, while
     * bubblesAnimation starts at bubbles0003, so the two never share a region.
     */
    public static Sprite bubbles1Sprite;
    public static Sprite bubbles2Sprite;
    public static Sprite bathroomIconSprite;
    public static Sprite kitchenIconSprite;
    public static Sprite playingIconSprite;
    public static Sprite sleepingIconSprite;

    // Creates count sprites named prefix + (firstIndex + i) from the atlas.
    private static Sprite[] createSpriteFrames(TextureAtlas textureAtlas, String prefix, int firstIndex, int count) {
        // The name is built by plain concatenation with no zero padding, so any padding must
        // already be in the prefix. For example, prefix "mug000" with firstIndex 1 and count 9
        // yields mug0001 to mug0009. A count of 0 returns an empty array, and a negative count
        // throws NegativeArraySizeException here.
        Sprite[] frames = new Sprite[count];
        int index = 0;
        while (index < count) {
            // createSprite returns null for a name the atlas lacks, so a missing region leaves a
            // null slot in the returned array instead of failing. The index is appended as is:
            // conditioner with firstIndex 0 and count 11 reads conditioner0 through conditioner10.
            frames[index] = textureAtlas.createSprite(prefix + (index + firstIndex));
            ++index;
        }
        return frames;
    }

    /**
     * Call this only after the manager has finished loading "data/pack-baby/pack", the three JPEGs
     * and "data/font.fnt", because AssetManager.get throws for an asset that is not loaded. A
     * second call replaces every field and array slot with new objects and overwrites the same map
     * keys. Any reference a caller kept from before still points at the old objects.
     */
    public static void loadAssets(AssetManager assetManager) {
        // Every sprite and animation below is cut from this one atlas, so they all share its page
        // textures. Any region name used below must exist in the pack.
        TextureAtlas textureAtlas = assetManager.get("data/pack-baby/pack", TextureAtlas.class);
        levelSelectorTexture = assetManager.get("data/Jpeg/levelSelector.jpg", Texture.class);
        lockSprite = textureAtlas.createSprite("lock");
        menuTexture = assetManager.get("data/Jpeg/menu.jpg", Texture.class);
        tutorialDragBabySprite = textureAtlas.createSprite("tutorialDragBaby");
        tutorialSwitchSprite = textureAtlas.createSprite("tutorialSwitch");
        tutorialBathroomSleepSprite = textureAtlas.createSprite("tutorialBathroomSleep");
        tutorialMugSprite = textureAtlas.createSprite("tutorialMug");
        tutorialTapSprite = textureAtlas.createSprite("tutorialTap");
        tutorialTowelSprite = textureAtlas.createSprite("tutorialTowel");
        popUpTexture = assetManager.get("data/Jpeg/popUp.jpg", Texture.class);
        popupContinueSprite = textureAtlas.createSprite("popupcontinue");
        popupGlowSprite = textureAtlas.createSprite("popupGlow");
        // The popup map is filled before any animation is built. Each put stores a fresh Sprite,
        // and a repeated key would overwrite the previous entry.
        popupSpritesByName.put("BALL", textureAtlas.createSprite("popupBall"));
        popupSpritesByName.put("BOTTLE", textureAtlas.createSprite("popupBottle"));
        popupSpritesByName.put("CONDITIONER", textureAtlas.createSprite("popupConditioner"));
        popupSpritesByName.put("CORN", textureAtlas.createSprite("popupCorn"));
        popupSpritesByName.put("DOLL", textureAtlas.createSprite("popupDoll"));
        popupSpritesByName.put("DYPER", textureAtlas.createSprite("popupDyper"));
        popupSpritesByName.put("HORSE", textureAtlas.createSprite("popupHorse"));
        popupSpritesByName.put("LION", textureAtlas.createSprite("popupLion"));
        popupSpritesByName.put("MILK_BOTTLE", textureAtlas.createSprite("popupMilkBottle"));
        popupSpritesByName.put("MUG", textureAtlas.createSprite("popupMug"));
        popupSpritesByName.put("POWDER", textureAtlas.createSprite("popupPowder"));
        popupSpritesByName.put("PROTEIN", textureAtlas.createSprite("popupProtein"));
        popupSpritesByName.put("SHAMPOO", textureAtlas.createSprite("popupShampoo"));
        // A caller asking for "BRUSH" gets the popupSoap region. There is no "SOAP" key.
        popupSpritesByName.put("BRUSH", textureAtlas.createSprite("popupSoap"));
        popupSpritesByName.put("TAP", textureAtlas.createSprite("popupTap"));
        popupSpritesByName.put("TOWEL", textureAtlas.createSprite("popupTowel"));
        popupSpritesByName.put("TOY", textureAtlas.createSprite("popupToy"));
        popupSpritesByName.put("CHAIR", textureAtlas.createSprite("popupChair"));
        popupSpritesByName.put("SPOON", textureAtlas.createSprite("popupSpoon"));
        popupSpritesByName.put("BEAR", textureAtlas.createSprite("popupBear"));
        tapToPlaySprite = textureAtlas.createSprite("tapToPlay");
        soundMenuSprite = textureAtlas.createSprite("soundMenu");
        musicMenuSprite = textureAtlas.createSprite("musicMenu");
        bathroomIconSprite = textureAtlas.createSprite("bathroomIcon");
        kitchenIconSprite = textureAtlas.createSprite("kitchenIcon");
        playingIconSprite = textureAtlas.createSprite("playingIcon");
        sleepingIconSprite = textureAtlas.createSprite("sleepingIcon");
        // Fills slots 0 to 3 from regions numbered 1 to 4. For example, babyIndex 2 reads
        // baby3DrinkingMilk1 through baby3DrinkingMilk10. Each animation kind uses the same frame
        // count for every baby.
        for (int babyIndex = 0; babyIndex < 4; ++babyIndex) {
            drinkingMilkAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "DrinkingMilk", 1, 10));
            // For babyIndex 1 the prefix is "baby2LevelComp000", so frames 1 to 9 become
            // baby2LevelComp0001 through baby2LevelComp0009.
            levelCompAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "LevelComp000", 1, 9));
            // Only baby 1 has its own LevelCompOther frames. Babies 2 to 4 get a second animation
            // over their LevelComp regions.
            if (babyIndex == 0) {
                levelCompOtherAnimations[0] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby1LevelCompOther000", 1, 9));
            } else {
                levelCompOtherAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "LevelComp000", 1, 9));
            }
            sleepingAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "Sleeping", 1, 6));
            // Slot 0 reads the baby1TubBathroom regions. Slots 1 to 3 read the same Tub regions
            // that tubAnimations uses on the next line.
            if (babyIndex == 0) {
                bathroomTubAnimations[0] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby1TubBathroom", 1, 15));
            } else {
                bathroomTubAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "Tub", 1, 15));
            }
            tubAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "Tub", 1, 15));
            // Same split as the tub animation: slot 0 uses baby1CryingBathroom, and slots 1 to 3
            // reuse their Crying regions.
            if (babyIndex == 0) {
                cryingBathroomAnimations[0] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby1CryingBathroom", 1, 17));
            } else {
                cryingBathroomAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "Crying", 1, 17));
            }
            cryingAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "Crying", 1, 17));
            // Same split again: slot 0 uses baby1WakeupBathroom, and slots 1 to 3 reuse their
            // Wakeup regions.
            if (babyIndex == 0) {
                wakeupBathroomAnimations[0] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby1WakeupBathroom", 1, 15));
            } else {
                wakeupBathroomAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "Wakeup", 1, 15));
            }
            wakeupAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "Wakeup", 1, 15));
            // The play animations pass 0.1f where most others pass 0.2f. Horse play has 25 frames,
            // toy play 10, and the other play animations 18.
            ballPlayAnimations[babyIndex] = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "BallPlay", 1, 18));
            dollPlayAnimations[babyIndex] = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "DollPlay", 1, 18));
            bearPlayAnimations[babyIndex] = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "BearPlay", 1, 18));
            horsePlayAnimations[babyIndex] = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "HorsePlay", 1, 25));
            lionPlayAnimations[babyIndex] = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "LionPlay", 1, 18));
            toyPlayAnimations[babyIndex] = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1) + "ToyPlay", 1, 10));
            // Uses the "chairBaby" prefix rather than "baby", e.g. chairBaby3Bottle1 to
            // chairBaby3Bottle9 for babyIndex 2.
            chairBottleAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "chairBaby" + (babyIndex + 1) + "Bottle", 1, 9));
        }
        // Slots 4 and 5 reuse the frames of babies 1 and 2, except for the chair bottle animation.
        for (int babyIndex = 4; babyIndex < 6; ++babyIndex) {
            // babyIndex + 1 - 4 maps slot 4 to baby1 and slot 5 to baby2. For example, slot 5
            // reads baby2DrinkingMilk1 through baby2DrinkingMilk10.
            drinkingMilkAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1 - 4) + "DrinkingMilk", 1, 10));
            levelCompAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1 - 4) + "LevelComp000", 1, 9));
            if (babyIndex == 4) {
                // Slot 4 is the one slot in this loop with its own level-complete frames:
                // baby5LevelCompOther0001 to baby5LevelCompOther0009.
                levelCompOtherAnimations[4] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby5LevelCompOther000", 1, 9));
            } else {
                // Slot 5 repeats baby2's LevelComp regions, matching what slot 1 holds.
                levelCompOtherAnimations[5] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby2LevelComp000", 1, 9));
            }
            sleepingAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1 - 4) + "Sleeping", 1, 6));
            if (babyIndex == 4) {
                // Slot 4 repeats slot 0's bathroom-specific tub regions, and slot 5 uses baby2Tub
                // like slot 1. The crying and wakeup bathroom choices below follow the same
                // pattern.
                bathroomTubAnimations[4] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby1TubBathroom", 1, 15));
            } else {
                bathroomTubAnimations[5] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby2Tub", 1, 15));
            }
            tubAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1 - 4) + "Tub", 1, 15));
            if (babyIndex == 4) {
                cryingBathroomAnimations[4] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby1CryingBathroom", 1, 17));
            } else {
                cryingBathroomAnimations[5] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby2Crying", 1, 17));
            }
            cryingAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1 - 4) + "Crying", 1, 17));
            if (babyIndex == 4) {
                wakeupBathroomAnimations[4] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby1WakeupBathroom", 1, 15));
            } else {
                wakeupBathroomAnimations[5] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby2Wakeup", 1, 15));
            }
            wakeupAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1 - 4) + "Wakeup", 1, 15));
            ballPlayAnimations[babyIndex] = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1 - 4) + "BallPlay", 1, 18));
            dollPlayAnimations[babyIndex] = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1 - 4) + "DollPlay", 1, 18));
            bearPlayAnimations[babyIndex] = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1 - 4) + "BearPlay", 1, 18));
            horsePlayAnimations[babyIndex] = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1 - 4) + "HorsePlay", 1, 25));
            lionPlayAnimations[babyIndex] = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1 - 4) + "LionPlay", 1, 18));
            toyPlayAnimations[babyIndex] = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "baby" + (babyIndex + 1 - 4) + "ToyPlay", 1, 10));
            // The index is not shifted here, so slots 4 and 5 read chairBaby5Bottle and
            // chairBaby6Bottle frames.
            chairBottleAnimations[babyIndex] = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "chairBaby" + (babyIndex + 1) + "Bottle", 1, 9));
        }
        // Item animations mix two numbering styles. Prefixes with firstIndex 0 start at prefix0
        // (conditioner0 to conditioner10). Prefixes ending in 000 with firstIndex 1 start at
        // prefix0001.
        conditionerAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "conditioner", 0, 11));
        mugAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "mug000", 1, 9));
        // Region names may contain spaces and must match the atlas exactly, e.g. "nalpani
        // animation0001" to "nalpani animation0005".
        nalpaniAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "nalpani animation000", 1, 5));
        shampooAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "shampoo", 0, 12));
        waterFillingAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "waterfilling", 0, 16));
        soapBubbleAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "soapbubbleanimation000", 1, 3));
        // Single-frame animations such as brush, towel, ball, doll, bear, horse and lion hold one
        // sprite from region name0 (brush0, towel0, ...). The separate brushSprite, towelSprite
        // and similar fields below read the unnumbered regions.
        brushAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "brush", 0, 1));
        towelAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "towel", 0, 1));
        // powderAnimation passes 0.05f, the smallest first argument used here, over 18 frames
        // (powderAnim0 to powderAnim17).
        powderAnimation = new FrameAnimation<Sprite>(0.05f, SpriteCache.createSpriteFrames(textureAtlas, "powderAnim", 0, 18));
        bottleCapAnimation = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "bottleCapAnim", 0, 5));
        cornAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "cornAnim", 0, 18));
        // cornMixingAnimation has the most frames of any animation here: 32, from cornMixingAnim0
        // to cornMixingAnim31.
        cornMixingAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "cornMixingAnim", 0, 32));
        milkBottleAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "milkBottleAnim", 0, 16));
        bottleMilkFillAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "bottleMilkFill", 0, 21));
        proteinAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "proteinAnim", 0, 24));
        // The corn and protein cup animations pass 0.9f, while the milk cup passes 0.1f. All three
        // read five frames, from prefix0001 to prefix0005.
        cupWithCornAnimation = new FrameAnimation<Sprite>(0.9f, SpriteCache.createSpriteFrames(textureAtlas, "cup wid corn000", 1, 5));
        cupWithMilkAnimation = new FrameAnimation<Sprite>(0.1f, SpriteCache.createSpriteFrames(textureAtlas, "cup wid milk000", 1, 5));
        cupWithProteinAnimation = new FrameAnimation<Sprite>(0.9f, SpriteCache.createSpriteFrames(textureAtlas, "cup wid protiene000", 1, 5));
        // firstIndex 3 with count 2 reads bubbles0003 and bubbles0004 only.
        bubblesAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "bubbles000", 3, 2));
        ballAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "ball", 0, 1));
        dollAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "doll", 0, 1));
        bearAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "bear", 0, 1));
        horseAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "horse", 0, 1));
        lionAnimation = new FrameAnimation<Sprite>(0.2f, SpriteCache.createSpriteFrames(textureAtlas, "lion", 0, 1));
        dyperSprite = textureAtlas.createSprite("dyper");
        bowlSprite = textureAtlas.createSprite("bowl");
        spoonSprite = textureAtlas.createSprite("spoon");
        traySprite = textureAtlas.createSprite("tray");
        babyTrolleySprite = textureAtlas.createSprite("babyTrolley");
        wheelSprite = textureAtlas.createSprite("wheel");
        switchIconSprite = textureAtlas.createSprite("switchIcon");
        // Frames 1 and 2 of the bubbles sequence are kept as standalone sprites rather than in
        // bubblesAnimation.
        bubbles1Sprite = textureAtlas.createSprite("bubbles0001");
        bubbles2Sprite = textureAtlas.createSprite("bubbles0002");
        bathroomSprite = textureAtlas.createSprite("bathroom");
        bathroom2Sprite = textureAtlas.createSprite("bathroom2");
        frameSprite = textureAtlas.createSprite("frame");
        sleepingRoomSprite = textureAtlas.createSprite("sleeping room");
        playingSprite = textureAtlas.createSprite("playing");
        kitchenSprite = textureAtlas.createSprite("kitchen");
        tableSprite = textureAtlas.createSprite("table");
        // Reads the unnumbered "ball" region, so it is a different region from ball0 in
        // ballAnimation.
        ballSprite = textureAtlas.createSprite("ball");
        bubbleBowlSprite = textureAtlas.createSprite("bubblebowl");
        brushSprite = textureAtlas.createSprite("brush");
        conditionerSprite = textureAtlas.createSprite("conditioner");
        cornSprite = textureAtlas.createSprite("corn");
        dollSprite = textureAtlas.createSprite("doll");
        // A second, independent Sprite over the "dyper" region already used for dyperSprite.
        dyperItemSprite = textureAtlas.createSprite("dyper");
        horseSprite = textureAtlas.createSprite("horse");
        lionSprite = textureAtlas.createSprite("lion");
        fillingBottleSprite = textureAtlas.createSprite("filling bottle");
        bubbleChairSprite = textureAtlas.createSprite("bubblechair");
        milkFloatingSprite = textureAtlas.createSprite("milkfloating");
        mixingSprite = textureAtlas.createSprite("mixing");
        mugSprite = textureAtlas.createSprite("mug");
        nalWithPaniSprite = textureAtlas.createSprite("nal wid pani");
        openBottleSprite = textureAtlas.createSprite("open bottle");
        powderSprite = textureAtlas.createSprite("powder");
        bedWithBabySprite = textureAtlas.createSprite("bed wid baby");
        proteinSprite = textureAtlas.createSprite("protien");
        babyDrinkingMilkSprite = textureAtlas.createSprite("babydrinkingmilk");
        // Reads "shampoo1", which shampooAnimation also uses as its second frame. This is still a
        // separate Sprite, so changing one does not affect the other.
        shampooSprite = textureAtlas.createSprite("shampoo1");
        teddyBearSprite = textureAtlas.createSprite("teddy bear");
        towelSprite = textureAtlas.createSprite("towel");
        toySprite = textureAtlas.createSprite("toy");
        sleepingZzzzzSprite = textureAtlas.createSprite("zzzzz");
        bubbleKitchenSprite = textureAtlas.createSprite("bubblekitchen");
        bubbleBathroomSprite = textureAtlas.createSprite("bubblebathroom");
        bubblePlayingRoomSprite = textureAtlas.createSprite("bubbleplaying room");
        bubbleSleepingRoomSprite = textureAtlas.createSprite("bubblesleeping room");
        // The font is a manager asset too, so it must be loaded before this call just like the
        // atlas and JPEGs.
        font = assetManager.get("data/font.fnt", BitmapFont.class);
        // The source rectangle is relative to the region, so this takes the top-left 100x100
        // pixels of "bathroom". setSize then stretches that patch to 900x500 world units.
        bathroomBackdropSprite = new Sprite(textureAtlas.findRegion("bathroom"), 0, 0, 100, 100);
        SpriteCache.bathroomBackdropSprite.setSize(900.0f, 500.0f);
        // Sprite color multiplies the texture color, so black with alpha 0.85 turns the stretched
        // patch into a mostly opaque dark panel, whatever the patch pixels are.
        SpriteCache.bathroomBackdropSprite.setColor(0.0f, 0.0f, 0.0f, 0.85f);
        continueOverSprite = textureAtlas.createSprite("continueOver");
        menuOverSprite = textureAtlas.createSprite("menuOver");
        restartOverSprite = textureAtlas.createSprite("restartOver");
        resultScreenSprite = textureAtlas.createSprite("result screen");
        blackLineSprite = textureAtlas.createSprite("black line");
        musicSprite = textureAtlas.createSprite("music");
        soundSprite = textureAtlas.createSprite("sound");
        // blackLine2Sprite is a fresh Sprite over the same "black line" region as blackLineSprite,
        // so the two can be placed and sized separately.
        blackLine2Sprite = textureAtlas.createSprite("black line");
        // The pause sprite is the last asset created. Nothing here depends on the order of these
        // final atlas lookups, since each reads only the atlas.
        pauseSprite = textureAtlas.createSprite("pause");
    }
}
