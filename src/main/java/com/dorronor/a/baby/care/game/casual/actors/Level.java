package com.dorronor.a.baby.care.game.casual.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.actors.Environment.RoomType;
import com.dorronor.a.baby.care.game.casual.settings.Settings;
import com.dorronor.a.baby.care.game.casual.listener.Navigator;
import com.dorronor.a.baby.care.game.casual.screen.impl.ItemBubble;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import com.dorronor.a.baby.care.game.casual.xml.XmlLevelLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a single game level including room setup and baby lifecycle.
 * This class coordinates environments, babies, and the scoreboard. Each level
 * is built by the level loader, binds listeners to its rooms, and updates
 * entity logic once loading has completed.
 *
 */
public final class Level implements Baby.BabyListener, Environment.EnvironmentListener {

    /**
     * All rooms available in this level.
     */
    private List<Environment> rooms;

    /**
     * All babies of this level.
     */
    private List<Baby> babies;

    /**
     * Tracks how many babies are currently active.
     */
    private int activeBabies = 0;

    /**
     * Flag indicating if the level content has been fully loaded.
     */
    private boolean started = false;

    /**
     * Rooms that are currently active in gameplay.
     */
    private List<Environment> activeRooms = new ArrayList<Environment>( 2);

    /**
     * New-item popup, created when the loader provides an item type.
     */
    public ItemBubble itemBubble;

    /**
     * Level difficulty.
     */
    public int difficulty;

    /**
     * Flag used to re-enable a room on the next update.
     */
    private boolean pendingRoomSwitch;

    /**
     * Room to re-enable on the next update.
     */
    private Environment currentRoom;

    /**
     * Creates a level instance and hands it to the level loader.
     * This constructor wires the progress UI and delays gameplay until
     * both rooms and babies are ready.
     *
     * @param levelNumber Level number passed to the loader.
     */
    public Level(int levelNumber) {
        // Navigator can be null; the loading screen and the later menu switch only happen when one
        // is present.
        final Navigator navigator = Settings.getInstance().gameContext.game.navigator;
        if( navigator != null)
            navigator.showScreen( "Making Level");

        // rooms and babies stay null until onLoaded runs, so update, draw and drawBabies must not
        // touch them before started is set.
        new XmlLevelLoader( new XmlLevelLoader.LoadCallback() {

            @Override
            public void onLoaded( List<Baby> _babies, List<Environment> _rooms, ItemType itemType){

                if( navigator != null)
                    navigator.showMenu();
                //1. Assign the list to the objects
                babies = _babies;
                rooms = _rooms;

                //Create ScoreBoard
                if( itemType != null)
                    itemBubble = new ItemBubble();

                //2. Fail early when the level design has fewer than two rooms.
                if( rooms.size() < 2)
                    throw new IllegalStateException("There should be atleast 2 environments ... Check Level Design Robin.!!!!!");

                //3. Activate 2 Rooms from the List
                Environment room;
                // Only the first two rooms in loader order go on screen; the size check above
                // guarantees both indexes exist.
                for( int i = 0; i < 2; i++) {

                    //Activate in Renderer
                    room = rooms.get( i);
                    activeRooms.add( room);
                    Settings.getInstance().gameContext.addClickListener( room);

                    //Init complex room logic
                    if (rooms.size() == 3) {

                        // With exactly three rooms, a starting room is marked active only when it
                        // and the third room form a bath/kitchen or playing/bed pair; otherwise
                        // its flag is left as loaded.
                        Environment room2 = rooms.get( 2);
                        if (room.roomType == RoomType.BATH_ROOM && room2.roomType == RoomType.KITCHEN || room.roomType == RoomType.KITCHEN && room2.roomType == RoomType.BATH_ROOM)
                            room.active = true;

                        else if (room.roomType == RoomType.PLAYING_ROOM && room2.roomType == RoomType.BED_ROOM || room.roomType == RoomType.BED_ROOM && room2.roomType == RoomType.PLAYING_ROOM)
                            room.active = true;

                    }

                    // With four rooms both starting rooms are always marked active.
                    if (rooms.size() == 4)
                        room.active = true;
                }

                //4. Activate up to 4 Babies from the List
                for( Baby baby : babies) {

                    // At most four babies are started here; the rest wait until onLeave starts
                    // them one at a time.
                    if( activeBabies < 4) {
                        baby.finish();
                        activeBabies++;
                    }

                    // Every baby gets this level as listener, including ones not started yet, so
                    // each can report leaving later.
                    baby.setListener( Level.this );

                    //Define Crawl Area
                    baby.setRooms(activeRooms);

                    //Activate in Renderer
                    Settings.getInstance().gameContext.addTouchListener( baby);
                }

                //5. Input Handler for Environment Rooms
                for( Environment _room : rooms)
                    _room.setListener( Level.this );

                // Set last, so update and draw skip the level until the lists, room pairing and
                // listeners are all in place.
                started = true;
            }
        }, levelNumber);

        this.difficulty = 1;
    }

    public void update( float delta) {

        //Enable Disabled Room
		if( pendingRoomSwitch) {
			// Runs before the started check and one update after onEnvironmentTouched, which
			// always sets currentRoom before raising the flag.
			currentRoom.active = true;
			pendingRoomSwitch = false;
		}

        if( !started)   //Rooms are still Loading
            return;

        for (Environment room : activeRooms)
            room.update( delta);

        for (Baby baby : babies)
            baby.update(delta);

    }

    /**
     * Renders active room backgrounds, baby actors and room overlays.
     * State: rendering only; game logic is advanced in {@link #update(float)}.
     *
     * @param batch Active sprite batch used for on-screen drawing.
     */
    public void draw( SpriteBatch batch) {

        if( !started)   //Rooms are still Loading
            return;

        //Render Room Backgrounds
        for( Environment room : activeRooms)
            room.sprite.draw( batch);

        //Render Active Babies
        for ( Baby baby : babies)
            baby.renderBaby( batch);

        //Render Room Overlays
        for( Environment room : activeRooms)
            room.draw( batch);
    }

    /**
     * Draws baby effects.
     *
     * @param spriteBatch Batch used for rendering.
     */
    public void drawBabies( SpriteBatch spriteBatch) {
        if( !started)
            return;
        for( Baby baby : babies)
            baby.renderEffects( spriteBatch);
    }

    /**
     * Handles room events by disabling the room and swapping it with its paired room.
     * Side effects: updates renderer active list and delays room reactivation by one update cycle.
     *
     * @param env Environment instance that raised the event.
     */
    @Override
    public void onEnvironmentTouched(Environment env) {

        // Stays null for a room type outside the two pairs.
        Environment nextRoom = null;

        //Change Room State
        env.active = false;
        Settings.getInstance().gameContext.removeClickListener( env );

        //Remove Disabled Room
        activeRooms.remove( env);

        //Find the Room scheduled to enter scene (last match of the paired type).
        switch ( env.roomType) {

            // Pairs are bath room with kitchen and playing room with bed room; with several rooms
            // of the paired type, the last one in the list is chosen.
            case BATH_ROOM:
                for ( Environment room : rooms) {
                    if( room.roomType == RoomType.KITCHEN)
                        nextRoom = room;
                }
                break;

            case KITCHEN:
                for ( Environment room : rooms) {
                    if( room.roomType == RoomType.BATH_ROOM)
                        nextRoom = room;
                }
                break;

            case PLAYING_ROOM:
                for ( Environment room : rooms) {
                    if( room.roomType == RoomType.BED_ROOM)
                        nextRoom = room;
                }
                break;

            case BED_ROOM:
                for ( Environment room : rooms) {
                    if( room.roomType == RoomType.PLAYING_ROOM)
                        nextRoom = room;
                }
                break;

            default:
                break;
        }

        // The incoming room goes to the end of activeRooms, so it draws after the room that
        // stayed.
        activeRooms.add(nextRoom);
        currentRoom = nextRoom;

        //Activate in Renderer
        Settings.getInstance().gameContext.addClickListener( nextRoom);

        //Enable Disabled Room
        pendingRoomSwitch = true;
    }

    @Override
    public void onLeave( Baby baby) {
        System.out.println( "Level.class->onBabyRemoved() ");

        //Index of Removed Baby
        int index = babies.indexOf( baby);

        //Decrement Active Baby Count
        activeBabies--;

        //Start the first one which is not yet finished
        for( Baby _baby : babies ) {
            // Starts the first unfinished baby in list order; with one waiting, the count returns
            // to its previous value, e.g. 4 drops to 3 and back to 4.
            if( !_baby.isFinished()) {
                _baby.finish();
                activeBabies++;
                break;
            }
        }

        //Notify Babies from the Removed Index Onward
        int size = babies.size();
        // Every baby from the leaving one's index to the end gets startExit, the leaving baby
        // included.
        for( int i = index; i < size; i++)
            babies.get( i).startExit();

        //All Babies are Removed, GAME OVER
        if( activeBabies == 0)
            PlayScreen.state = PlayScreen.GameState.OVER;
    }
}
