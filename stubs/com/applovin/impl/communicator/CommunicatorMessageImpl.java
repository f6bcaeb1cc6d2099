// Stand-in for the AppLovin SDK's CommunicatorMessageImpl.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
