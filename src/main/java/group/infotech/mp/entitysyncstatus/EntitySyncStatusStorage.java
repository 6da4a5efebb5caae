package group.infotech.mp.entitysyncstatus;

public interface EntitySyncStatusStorage {
    
    public void setStatus(@org.jetbrains.annotations.NotNull
    java.lang.String entityType, @org.jetbrains.annotations.NotNull
    java.lang.Object entityId, @org.jetbrains.annotations.NotNull
    java.lang.String syncGroupName, @org.jetbrains.annotations.NotNull
    group.infotech.mp.entitysyncstatus.EntitySyncStatus status);
    
    public void setStatuses(@org.jetbrains.annotations.NotNull
    java.lang.String entityType, @org.jetbrains.annotations.NotNull
    java.lang.Object[] entityIds, @org.jetbrains.annotations.NotNull
    group.infotech.mp.entitysyncstatus.EntitySyncStatus status, @org.jetbrains.annotations.NotNull
    java.lang.String syncGroupName);
    
    public void setLastError(@org.jetbrains.annotations.NotNull
    java.lang.String entityType, @org.jetbrains.annotations.NotNull
    java.lang.Object entityId, @org.jetbrains.annotations.NotNull
    java.lang.String syncGroupName, @org.jetbrains.annotations.Nullable
    java.lang.String errorMessage, @org.jetbrains.annotations.Nullable
    java.lang.String errorDetail);
    
    @org.jetbrains.annotations.Nullable
    public group.infotech.mp.entitysyncstatus.EntitySyncStatus getStatus(@org.jetbrains.annotations.NotNull
    java.lang.String entityType, @org.jetbrains.annotations.NotNull
    java.lang.Object entityId, @org.jetbrains.annotations.NotNull
    java.lang.String syncGroupName);
    
    public void clearStatus(@org.jetbrains.annotations.NotNull
    java.lang.String entityType, @org.jetbrains.annotations.NotNull
    java.lang.Object entityId, @org.jetbrains.annotations.NotNull
    java.lang.String syncGroupName);
    
    public void clearAll();
}
