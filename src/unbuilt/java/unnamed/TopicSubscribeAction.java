/*
 * No-argument callback that runs one of three TopicController actions, chosen by the stored action
 * byte.
 */
package unnamed;

public final class TopicSubscribeAction implements Function0 {
  public final byte action;
  public final TopicController controller;

  public TopicSubscribeAction(TopicController topicController, byte action) {
    this.action = action;
    this.controller = topicController;
  }

  @Override
  public final Object invoke() {
    byte action = this.action;
    Unit unit = Unit.INSTANCE;
    TopicController topicController = this.controller;
    // 0 subscribes with "realtime" and 1 calls reset. Any other value, negatives included,
    // subscribes with "topics".
    switch (action) {
      case 0:
        topicController.subscribe.invoke("realtime");
        return unit;
      case 1:
        topicController.reset.invoke();
        return unit;
      default:
        topicController.subscribe.invoke("topics");
        return unit;
    }
  }
}
