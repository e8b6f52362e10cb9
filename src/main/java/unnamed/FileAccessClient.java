package unnamed;

import java.io.IOException;
import java.rmi.RemoteException;

public class FileAccessClient {
    public FileService file = null;
    /**
     * Cached after the first successful lookup; while null, each openFile looks it up again.
     */
    private FileAccessServer factory = null;
    private String serverName = null;
    
    public static String connectErrorMessage = "Error while trying to connect to the server";

    public FileAccessClient(String serverName){
        this.serverName = serverName;
    }

    public void openFile(String filePath) throws RemoteException,IOException, ServerConnectException{
          // if we do not have any factory object, we
          // need to find one.
          if (factory == null){
              factory = lookupFactory();
          }
          //if we do not have a factory instance, we cannot open the file
          if (factory == null){
              throw new ServerConnectException(connectErrorMessage);
          }
          // Replaces any FileService held from an earlier call.
          file = factory.openFile(filePath);
    }
    /**
     * Looks up the factory that is registered under
     * the server name.
     *
     * @return an instance of FileAccessServer, or null
     */
    public FileAccessServer lookupFactory(){
        //we cannot find anything if we do not have a server name
        if (serverName == null){
            return null;
        }
        //name the object according to convention.
        String objectName = serverName + "FILE_ACCSESS_SERVER_FACTORY";
        //look the object up
        try{
            // Example: server name "abc" looks up "abcFILE_ACCSESS_SERVER_FACTORY". Any lookup or
            // cast failure gives null.
            return (FileAccessServer)RegistryUtil.lookup(objectName);
        }
        //if error, just return null.
        catch(Exception e){
            return null;
        }
    }
}
