/*
 * Parses the level file once into a static tree when the class loads. Each instance then builds
 * the babies and environments for one level id on its own thread, which the constructor starts.
 * run finds the LEVEL element with a matching id and turns each BABY's TASK children into task
 * sequences. It turns each ENVIRONMENT into a room with items, then hands both lists and the
 * optional new item to the callback. The callback therefore runs on this loader thread, not the
 * caller's.
 */
package com.dorronor.a.baby.care.game.casual.xml;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.dorronor.a.baby.care.game.casual.actors.Baby;
import com.dorronor.a.baby.care.game.casual.actors.BabyActor;
import com.dorronor.a.baby.care.game.casual.actors.CloudMessage.MessageType;
import com.dorronor.a.baby.care.game.casual.actors.Environment;
import com.dorronor.a.baby.care.game.casual.actors.Environment.RoomType;
import com.dorronor.a.baby.care.game.casual.actors.TaskSequence;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * Usage:<br/>
 * {@code new XmlLevelLoader(callback,levelId);}<br/>
 * Extract level data for the integer provided by levelId, and triggers callback
 * {@code onLoaded()} method, which breaks into multiple arguments required.
 * <p>
 * Read XML : <br>
 * {@code level.getChildrenByName("XmlTag");}<br/>
 * Look for XmlTag at first hierarchy of children.<br>
 * {@code element.getAttribute("attributeName");}<br/>
 * Read attribute for required data
 *
 */

public final class XmlLevelLoader extends Thread {

	private static final XmlReader parser = new XmlReader();
	/**
	 * Parsed during class initialization, so Gdx.files must be ready by the first use of this
	 * class.
	 */
	private static Element levelData = parser.parse(Gdx.files.internal("data/MyXml.xml").readString());

	private LoadCallback callback;
	private int levelId;
	private List<Baby> babies;
	private List<Environment> environments;

	public XmlLevelLoader(LoadCallback callback, int levelId) {
		super("XML READER");
		this.callback = callback;
		this.levelId = levelId;
		babies = new ArrayList<Baby>();
		environments = new ArrayList<Environment>();
		// Every field is assigned before start, so the new thread sees the callback, id and lists
		// set.
		start();
	}

	@Override
	public final void run() {
		babies.clear();
		environments.clear();
		Element level = null;
		for(Element child: levelData.getChildrenByName("LEVEL")) {
			// Each LEVEL needs a numeric id attribute, or parsing throws. If ids repeat, the first
			// matching element wins.
			if(Integer.parseInt(child.getAttribute("id")) == levelId) {
				level = child;
				break;
			}
		}
		
		// An unmatched id ends the thread with this exception, so the callback is never invoked.
		if(level == null) throw new NullPointerException("LEVEL ID IS SENDING NULL FROM XML READER");
		
		ItemType newItem= null;
		// NEW_ITEM is optional. Any exception while reading or converting it leaves newItem null,
		// which the callback reads as no new item.
		try {
			newItem = ItemType.fromName(level.getAttribute("NEW_ITEM"));
		} catch(Exception e) {
			//No new item, do nothing
		}
			
		// Babies are placed left to right from x = 140, 200 apart, so the third baby sits at 540.
		int xpos = 140;
		for(XmlReader.Element baby: level.getChildrenByName("BABY")) {
			Iterator<Element> children = baby.getChildrenByName("TASK").iterator();
			List<TaskSequence> taskSeqList = new ArrayList<TaskSequence>();
			while(children.hasNext()) {
				Element task = children.next();
				Iterator<Element> msgChildren = task.getChildrenByName("MESSAGE").iterator();
				List<MessageType> msgList = new ArrayList<MessageType>();
				TaskSequence taskSequence;
				while(msgChildren.hasNext()) {
					Element message = msgChildren.next();
					msgList.add(MessageType.fromName(message.getText()));
				}
				// The message iterator variable is reused for the ITEM children once all messages
				// are read.
				msgChildren = task.getChildrenByName("ITEM").iterator();
				List<ItemType> itemList = new ArrayList<ItemType>();
				while(msgChildren.hasNext()) {
					Element item = msgChildren.next();
					itemList.add(ItemType.fromName(item.getText()));
				}
				// Each TASK needs integer startingTime, waitingTime and totalTime attributes plus
				// an env room name; a missing or non-integer time throws and aborts the whole
				// load.
				taskSequence = new TaskSequence(itemList, Integer.parseInt(task.getAttribute("startingTime")),
						Integer.parseInt(task.getAttribute("waitingTime")), Integer.parseInt(task.getAttribute("totalTime")),
						RoomType.fromName(task.getAttribute("env")), msgList);
				taskSeqList.add(taskSequence);
			}
			babies.add(new Baby(xpos, BabyActor.BabyType.fromName(baby.getAttribute("type")), taskSeqList));
			xpos += 200;
		}
		// Each environment's item list is built from its ITEM children's text, in document order.
		for(Element environment: level.getChildrenByName("ENVIRONMENT")) {
			Element itemNode;
			Iterator<Element> children = environment.getChildrenByName("ITEM").iterator();
			List<ItemType> itemList = new ArrayList<ItemType>();
			while(children.hasNext()) {
				itemNode = children.next();
				itemList.add(ItemType.fromName(itemNode.getText()));
			}
			environments.add(new Environment(RoomType.fromName(environment.getAttribute("type")), itemList));
		}
		// Reached only after every baby and environment is built, so the receiver gets complete
		// lists in one call.
		callback.onLoaded(babies, environments, newItem);
	}
	
	public interface LoadCallback {
		/**
		 * @param newItem item type to be added today, null for no addition.
		 */
		void onLoaded(List<Baby> babies, List<Environment> environments,ItemType newItem);
	}
}
